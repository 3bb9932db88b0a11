package filter

/** A GL filter drawn with an image: the image's asset path and, once loaded, its texture id. */
class TextureFilter(val texturePath: String) {
    var textureId = 0
}
