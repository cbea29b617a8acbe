// Stand-in for ExpandableSelectionView's ViewGroup.inflate extension: inflates a layout for this parent
// without attaching it.
package com.ashraf007.expandableselectionview.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, this, false)
