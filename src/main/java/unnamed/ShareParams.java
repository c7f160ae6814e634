package unnamed;

import com.m1905.go.media.ShareInfo;

/**
 * What a share hands on: title, link, thumbnail and description. It is the player's ShareInfo
 * under the setter names the screens use: the link fills url and titleUrl, the thumbnail imgUrl,
 * the description text.
 */
public class ShareParams extends ShareInfo {

    public ShareParams setShareUrl(String url) {
        setUrl(url);
        setTitleUrl(url);
        return this;
    }

    public ShareParams setShareThumb(String thumb) {
        setImgUrl(thumb);
        return this;
    }

    public ShareParams setDes(String des) {
        setText(des);
        return this;
    }

    public ShareParams setDescription(String description) {
        return setDes(description);
    }

    public ShareParams setShareDesc(String desc) {
        return setDes(desc);
    }

    /** The link to share, else the thumbnail (an image share has no link). */
    public String getShareLink() {
        return !StringUtils.isEmpty(getUrl()) ? getUrl() : getImgUrl();
    }
}
