/*
 * Click handler that passes null and the dialog itself to showPropertyEditor.
 */
package app.layout

import android.view.View

class  ReplaceClickLambda(val propertyEditorDialog:PropertyEditorDialog) :(View) -> Unit{
    override fun invoke(v: View){
        propertyEditorDialog.showPropertyEditor(null, propertyEditorDialog)
    }

}
