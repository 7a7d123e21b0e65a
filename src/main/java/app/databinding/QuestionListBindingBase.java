/*
 * Exposes the RecyclerView root as a final field, stored once after the root and local-field count
 * are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuestionListBindingBase extends ViewDataBinding {
  public final RecyclerView questionList;

  public QuestionListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView questionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionList = questionList;
  }
}
