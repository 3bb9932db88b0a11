/*
 * Holds two fixed lists of resource ids, which VipFeatureAdapter and VipBannerAdapter render in
 * the order given. Both lists are built when the object is first accessed.
 */
package app.pay.sku

import com.common.pay.R

/** What VIP brings, and users' reviews of it, as shown on the plans and VIP pages. */
object VipFeatureData {
    /**
     * icon is a drawable id and name is a string id.
     */
    class Feature(val icon: Int, val name: Int)

    /**
     * avatar is a drawable id; name and message are string ids.
     */
    class Review(val avatar: Int, val name: Int, val message: Int)

    /**
     * Five features, shown in this order.
     */
    val featureList = listOf(
        Feature(R.drawable.ic_pay_vip_feature_1, R.string.pay_str_vip_feature_1),
        Feature(R.drawable.ic_pay_vip_feature_2, R.string.pay_str_vip_feature_2),
        Feature(R.drawable.ic_pay_vip_feature_3, R.string.pay_str_vip_feature_3),
        Feature(R.drawable.ic_pay_vip_feature_4, R.string.pay_str_vip_feature_4),
        Feature(R.drawable.ic_pay_vip_feature_5, R.string.pay_str_vip_feature_5),
    )

    /**
     * Three reviews. The banner has one page per entry.
     */
    val goodList = listOf(
        Review(R.drawable.ic_sub_user_good_1, R.string.pay_str_user_good_name_1, R.string.pay_str_user_good_msg_1),
        Review(R.drawable.ic_sub_user_good_2, R.string.pay_str_user_good_name_2, R.string.pay_str_user_good_msg_2),
        Review(R.drawable.ic_sub_user_good_3, R.string.pay_str_user_good_name_3, R.string.pay_str_user_good_msg_3),
    )
}
