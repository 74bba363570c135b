// Stand-in for the overlay SDK's bundled copy of EasyFloat (not served by any registry): the
// enter/exit animator of a float; callers only pass null (no animation).
package com.fennono.easyfloat.interfaces

interface OnFloatAnimator
