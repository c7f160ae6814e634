/*
 * Gson-mapped tweet model whose JSON keys are bound through SerializedName. Most fields are final
 * and set once by the constructor, which passes both list fields through ListUtils.safeList; the
 * four public non-final fields are not set by the constructor. Equality and hash code rest on the
 * numeric id alone, so two instances with the same id are equal whatever their other fields hold.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.twitter.sdk.android.core.models.User;

import java.util.List;

public class Tweet {
    @SerializedName("created_at")
    public final String createdAt;
    @SerializedName("display_text_range")
    public final List<Integer> displayTextRange;
    @SerializedName("current_user_retweet")
    public final Object currentUserRetweet;
    /**
     * Boxed, so it can be null when the count is absent, unlike the primitive retweetCount.
     */
    @SerializedName("favorite_count")
    public final Integer favoriteCount;
    @SerializedName("favorited")
    public final boolean favorited;
    @SerializedName("filter_level")
    public final String filterLevel;
    /**
     * Primitive, so without a value it holds 0 rather than null, as do the other long and boolean
     * fields.
     */
    @SerializedName("id")
    public final long tweetId;
    @SerializedName("id_str")
    public final String tweetIdStr;
    @SerializedName("in_reply_to_screen_name")
    public final String inReplyToScreenName;
    @SerializedName("in_reply_to_status_id")
    public final long inReplyToStatusId;
    @SerializedName("in_reply_to_status_id_str")
    public final String inReplyToStatusIdStr;
    @SerializedName("in_reply_to_user_id")
    public final long inReplyToUserId;
    @SerializedName("lang")
    public final String lang;
    @SerializedName("possibly_sensitive")
    public final boolean possiblySensitive;
    @SerializedName("scopes")
    public final Object scopes;
    @SerializedName("retweet_count")
    public final int retweetCount;
    @SerializedName("retweeted")
    public final boolean retweeted;
    @SerializedName("source")
    public final String source;
    /**
     * Filled from "text" or, in payloads that use it instead, "full_text", so compact and extended
     * tweets share one field.
     */
    @SerializedName(value = "text", alternate = "full_text")
    public final String text;
    @SerializedName("truncated")
    public final boolean truncated;
    @SerializedName("user")
    public final User user;
    @SerializedName("withheld_copyright")
    public final boolean withheldCopyright;
    @SerializedName("withheld_in_countries")
    public final List<String> withheldInCountries;
    @SerializedName("withheld_scope")
    public final String withheldScope;
    @SerializedName("quoted_status_id")
    public final long quotedStatusId;
    @SerializedName("quoted_status_id_str")
    public final String quotedStatusIdStr;
    /**
     * Nested tweets use this same type, so quoted and retweeted statuses are parsed recursively.
     */
    @SerializedName("quoted_status")
    public final Tweet quotedStatus;
    @SerializedName("retweeted_status")
    public final Tweet retweetedStatus;
    /**
     * Not assigned by the constructor; it keeps whatever Gson or later code sets.
     */
    @SerializedName("entities")
    public TweetEntities entities;
    @SerializedName("extended_entities")
    public TweetEntities extendedEntities;
    @SerializedName("coordinates")
    public Coordinates coordinates;
    @SerializedName("card")
    public Card card;

    public long getId() {
        return this.tweetId;
    }

    public Tweet(Coordinates coordinates, String createdAt, Object currentUserRetweet, TweetEntities entities, TweetEntities extendedEntities, Integer favoriteCount,
                 boolean favorited, String filterLevel, long tweetId, String idStr,
                 String inReplyToScreenName, long inReplyToStatusId,
                 String inReplyToStatusIdStr, long inReplyToUserId, String language, String lang, Place place,
                 boolean possiblySensitive, Object scopes, long quotedStatusId,
                 String quotedStatusIdStr, Tweet quotedStatus, int retweetCount, boolean retweeted,
                 Tweet retweetedStatus, String source, String text, List<Integer> displayTextRange, boolean truncated,
                 User user, boolean withheldCopyright, List<String> withheldInCountries,
                 String withheldScope, Card card) {
        this.createdAt = createdAt;
        this.currentUserRetweet = currentUserRetweet;
        this.favoriteCount = favoriteCount;
        this.favorited = favorited;
        this.filterLevel = filterLevel;
        this.tweetId = tweetId;
        this.tweetIdStr = idStr;
        this.inReplyToScreenName = inReplyToScreenName;
        this.inReplyToStatusId = inReplyToStatusId;
        this.inReplyToStatusIdStr = inReplyToStatusIdStr;
        this.inReplyToUserId = inReplyToUserId;
        this.lang = lang;
        this.possiblySensitive = possiblySensitive;
        this.scopes = scopes;
        this.quotedStatusId = quotedStatusId;
        this.quotedStatusIdStr = quotedStatusIdStr;
        this.quotedStatus = quotedStatus;
        this.retweetCount = retweetCount;
        this.retweeted = retweeted;
        this.retweetedStatus = retweetedStatus;
        this.source = source;
        this.text = text;
        // Both list arguments pass through safeList before being stored.
        this.displayTextRange = ListUtils.safeList(displayTextRange);
        this.truncated = truncated;
        this.user = user;
        this.withheldCopyright = withheldCopyright;
        this.withheldInCountries = ListUtils.safeList(withheldInCountries);
        this.withheldScope = withheldScope;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof Tweet) {
            Tweet t = (Tweet) obj;
            // Only ids are compared; e.g. two tweets with id 42 but different text are equal,
            // which matches hashCode using the id alone.
            return this.tweetId == t.tweetId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the id, so ids differing only in higher bits share a hash
        // while equal ids still hash equally.
        return (int) this.tweetId;
    }
}
