/*
 * Mutable container for campaign attribution fields parsed from a JSON object. Each field maps to
 * one JSON key, and snake_case keys such as "promotion_name" and "ad_cpname" fill camelCase
 * fields.
 */
package ad.report;

import org.json.JSONObject;

public final class CampaignInfo {

    public String ma;

    public String channel;

    public String cpid;

    public String aid;

    public String cid;

    public String promotionName;

    public String projectName;

    public String adCpName;

    public String adAName;

    public String content;

    public String jkey;

    public String jappKey;

    /**
     * A key that is absent or holds JSON null gives a null field, not optString's empty-string
     * default. Any other value is turned into its string form; for example {"aid":123} sets aid to
     * "123".
     */
    public static CampaignInfo fromJson(JSONObject json) {
        CampaignInfo info = new CampaignInfo();
        info.ma = json.isNull("ma") ? null : json.optString("ma");
        info.channel = json.isNull("channel") ? null : json.optString("channel");
        info.cpid = json.isNull("cpid") ? null : json.optString("cpid");
        info.aid = json.isNull("aid") ? null : json.optString("aid");
        info.cid = json.isNull("cid") ? null : json.optString("cid");
        info.promotionName = json.isNull("promotion_name") ? null : json.optString("promotion_name");
        info.projectName = json.isNull("project_name") ? null : json.optString("project_name");
        info.adCpName = json.isNull("ad_cpname") ? null : json.optString("ad_cpname");
        info.adAName = json.isNull("ad_aname") ? null : json.optString("ad_aname");
        info.content = json.isNull("content") ? null : json.optString("content");
        info.jkey = json.isNull("jkey") ? null : json.optString("jkey");
        info.jappKey = json.isNull("jappkey") ? null : json.optString("jappkey");
        return info;
    }
}
