// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which the Maven registry does not serve:
// an item listed under the first letter of one of its fields.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the item is sorted and indexed by. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Told the pinyin (lower-case Latin letters, no spaces) of getFieldIndexBy(). */
    void setFieldPinyinIndexBy(String pinyin);
}
