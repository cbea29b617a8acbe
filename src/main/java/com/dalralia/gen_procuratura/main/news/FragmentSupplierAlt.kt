/*
 * Returns the Fragment it was built with, unchanged, on every call.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.fragment.app.Fragment

@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
class FragmentSupplierAlt(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
