package watermark

/**
 * The kinds of text a watermark shows. The order is the one app.coroutine.fromIndex gives, so the
 * ordinal is the index that travels as the "type" extra.
 */
enum class PropertyType {
    Title, Time, Location, Coordinate, Remark, WorkArea, WorkContent, WorkManager, OfficeName,
    PeopleNumber, Altitude, BrandImage, ContactInformation, PhotoPerson, TestIc, DeliveryPerson,
    DesignUnit, SurveyUnit, None
}
