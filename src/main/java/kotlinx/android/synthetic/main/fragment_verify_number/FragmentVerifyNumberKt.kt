/*
 * Gives any Fragment typed access to the verify-number screen's views by id, including the custom
 * AnimatedCheckbox. Each read goes through view!! and a fresh findViewById, so it works only while
 * the fragment has a view.
 */
package kotlinx.android.synthetic.main.fragment_verify_number

import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.verifynumber.component.AnimatedCheckbox

// The views of layout fragment_verify_number, as the Kotlin Android Extensions plugin gave them to Fragments.

val Fragment.verifyNumberTermsCheckbox: AnimatedCheckbox
    get() = view!!.findViewById(R.id.verifyNumberTermsCheckbox)

val Fragment.verifyNumberPhoneEntry: EditText
    get() = view!!.findViewById(R.id.verifyNumberPhoneEntry)

val Fragment.verifyNumberContinueButton: Button
    get() = view!!.findViewById(R.id.verifyNumberContinueButton)

val Fragment.verifyNumberLogoutButton: Button
    get() = view!!.findViewById(R.id.verifyNumberLogoutButton)

val Fragment.verifyNumberLoadingOverlay: FrameLayout
    get() = view!!.findViewById(R.id.verifyNumberLoadingOverlay)

val Fragment.verifyNumberTerms: TextView
    get() = view!!.findViewById(R.id.verifyNumberTerms)
