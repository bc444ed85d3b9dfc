/*
 * Three corner placements: none, the top corner or the bottom corner.
 */
package hu.gallaren.idokepv3.view.roundmenu

enum class CornerMode {
    NONE, TOP_CORNER, BOTTOM_CORNER
}
