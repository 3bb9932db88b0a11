package renewal

/** SubscribeInfoBinder's host: the auto-renewal tab of the renewal manager. */
typealias SubscribeHost = pages.FieldItem
