/*
 * Abstract base for card-entry fragments that watch text and can take focus, and that pass their
 * edits and completion to a single registered IActionListener. Subclasses call onEdit and
 * onComplete, which do nothing until setActionListener has supplied a non-null listener.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.pager;

import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

public abstract class CreditCardFragment extends Fragment implements TextWatcher, IFocus {

    protected IActionListener mActionListener;

    public void setActionListener(IActionListener actionListener){
        this.mActionListener = actionListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void onEdit(String text){
        if(this.mActionListener!=null){
            this.mActionListener.onEdit(this, text);
        }
    }

    public void onComplete(){
        if(this.mActionListener!=null){
            this.mActionListener.onActionComplete(this);
        }
    }


}
