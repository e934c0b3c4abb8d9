/*
 * Gives screens typed access to the shared toolbar's title and its back and save buttons.
 * ActivityMain, SettingPreference and ListWithToolbar hold it as defaultToolbar, while
 * SelectTimezone keeps its copy privately.
 */
package in.ks.widgetClock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for default_toolbar_layout: the toolbar root, a title, and back and save image buttons.
 */
public abstract class DefaultToolbarLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView buttonSave;
    public final TextView headerTitle;
    public final AppCompatImageView ivBack;
    public final Toolbar toolbar;

    /**
     * No setContainedBinding calls are made here, because every field is a plain view rather than
     * an included binding.
     */
    protected DefaultToolbarLayoutBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount, AppCompatImageView buttonSave, TextView headerTitle
        , AppCompatImageView ivBack, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSave = buttonSave;
        this.headerTitle = headerTitle;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
    }
}
