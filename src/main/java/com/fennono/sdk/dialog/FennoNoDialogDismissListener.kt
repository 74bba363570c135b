package com.fennono.sdk.dialog

import android.content.DialogInterface

interface FennoNoDialogDismissListener {
    fun onDismiss(dialog: DialogInterface)
}
