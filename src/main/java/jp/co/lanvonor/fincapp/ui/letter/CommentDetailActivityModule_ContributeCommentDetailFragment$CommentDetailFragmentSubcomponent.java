/*
 * Declares the Dagger Android subcomponent, and its factory, that injects the members of a
 * CommentDetailFragment.
 */
package jp.co.lanvonor.fincapp.ui.letter;

import dagger.android.AndroidInjector;

public interface CommentDetailActivityModule_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent extends AndroidInjector<CommentDetailFragment> {
    public interface Factory extends AndroidInjector.Factory<CommentDetailFragment> {}
}
