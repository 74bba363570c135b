// Stand-in for the overlay SDK's bundled copy of EasyFloat (not served by any registry): how a
// dragged float settles.
package com.fennono.easyfloat.enums

enum class SidePattern {
    /** Stays where it is dropped. */
    DEFAULT,

    /** Snaps to the nearer side edge and reports the side through drawerSlide. */
    SIDE_GAME_DRAWER
}
