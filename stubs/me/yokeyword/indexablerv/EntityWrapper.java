// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which the Maven registry does not serve:
// one row of an indexed list, either a letter title or an item.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {

    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final String index;
    private final String pinyin;
    private final T data;
    private final int originalPosition;
    private final int itemType;

    EntityWrapper(String index, String pinyin, T data, int originalPosition, int itemType) {
        this.index = index;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
        this.itemType = itemType;
    }

    /** The letter (A-Z or #) the row is listed under. */
    public String getIndex() {
        return index;
    }

    public String getIndexTitle() {
        return index;
    }

    public String getPinyin() {
        return pinyin;
    }

    /** The item, or null for a title row. */
    public T getData() {
        return data;
    }

    /** The item's position in the list given to setDatas, or -1 for a title row. */
    public int getOriginalPosition() {
        return originalPosition;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isTitle() {
        return itemType == TYPE_TITLE;
    }
}
