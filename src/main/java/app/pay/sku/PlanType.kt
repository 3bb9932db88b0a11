package app.pay.sku

/** The retention plan the server picks for this install; [code] is its value in the plan group. */
enum class PlanType(val code: String) {
    PLAN_ONE("1"),
    PLAN_TWO("2"),
}
