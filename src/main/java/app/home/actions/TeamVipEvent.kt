package app.home.actions

/** Posted on EventBus when the user's team VIP state changed. */
class TeamVipEvent
