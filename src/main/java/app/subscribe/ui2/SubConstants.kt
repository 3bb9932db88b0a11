package app.subscribe.ui2

/** The subscribe layer's constants holder that ProviderFactory provides; no caller reads a member of it. */
class SubConstants
