// Stand-in for the overlay SDK's bundled copy of EasyFloat (not served by any registry): where a
// float lives.
package com.fennono.easyfloat.enums

enum class ShowPattern {
    /** In the window of the activity it was built with (the default). */
    CURRENT_ACTIVITY,

    /** An application overlay that stays over every activity. */
    ALL_TIME
}
