/*
 * Mutable pair of a string key and a string value, each null until its setter is called.
 */
package unnamed;

public final class KeyValuePair {
    private String key;
    private String value;

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
