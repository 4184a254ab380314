package com.fenneto.supportandresistancepro

import android.content.DialogInterface
import android.view.View
import com.elderio.e
import kotlin.jvm.internal.Ref


// Moves on to the next security of the portfolio and loads its symbol
class NextSecurityListener(private val activity: SupAndResisActivity, private val portfolio: e) : DialogInterface.OnClickListener {
    /**
     * startComp is increased before it is read, so from startComp 0 a click loads Security(1).
     */
    override fun onClick(di: DialogInterface, i: Int) {
        activity.startComp = activity.startComp + 1
        val symbol: String = portfolio.Security(activity.startComp).Symbol()
        activity.loadSymbol(symbol)
    }
}


/**
 * AlertDialog buttons dismiss the dialog after their listener runs, so this listener only closes
 * it.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}


object NoOpClickListener2 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}

/**
 * Only a visible view is hidden; INVISIBLE or GONE views are left unchanged.
 */
object HideOnClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
    }
}


object NoOpClickListener4 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}


/**
 * Writes the chosen index into the shared IntRef, so code holding the same Ref reads the latest
 * choice.
 */
class SelectionListener(private val selected: Ref.IntRef) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        selected.element = which
    }
}

object NoOpClickListener5 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}
