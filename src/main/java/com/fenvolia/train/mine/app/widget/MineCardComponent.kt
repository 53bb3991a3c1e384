/*
 * Supplies a guide-view Component that inflates layer_mine_card and reports a fixed fit position,
 * anchor and x and y offsets. The guide library therefore places this layer at the same spot
 * relative to its highlighted target every time.
 */
package com.fenvolia.train.mine.app.widget

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.binioter.guideview.Component
import com.fenvolia.train.mine.R

class MineCardComponent: Component {
    override fun getFitPosition(): Int {
        return 32
    }

    override fun getAnchor(): Int {
        return 2
    }

    override fun getXOffset(): Int {
        return 80
    }

    override fun getYOffset(): Int {
        return 130
    }

    override fun getView(inflater: LayoutInflater?): View {
        // Inflating with no parent means layout params in the layout's root XML are not applied
        // here.
        return inflater?.inflate(R.layout.layer_mine_card,null) as ConstraintLayout
    }
}
