/*
 * List row that renders a TryContent's explanation body by delegating to
 * TryContentViewHolderHelper, passing along the interface supplied at creation.
 */
package jp.co.lanvonor.fincapp.ui.concierge.trypreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.trial.TryContent;

import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.trial.TryContentBasicInterface;
import jp.co.lanvonor.fincapp.ui.trial.TryContentViewHolderHelper;
import jp.co.fincapp.R;

class TryPreviewViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {

    /**
     * Handed to the helper on every bind.
     */
    private final TryContentBasicInterface basicInterface;

    private TryPreviewViewHolder(View itemView ,TryContentBasicInterface basicInterface) {
        super(itemView);
        this.basicInterface = basicInterface;
    }

    public static TryPreviewViewHolder create(LayoutInflater inflater, ViewGroup parent, TryContentBasicInterface basicInterface) {
        return new TryPreviewViewHolder(inflater.inflate(R.layout.view_try_preview_content, parent, false), basicInterface);
    }

    /**
     * Generic entry from DataBindingInterface; a non-TryContent object throws ClassCastException.
     */
    @Override
    public void bind(Object o) {
        bind((TryContent) o);
    }

    public void bind(TryContent tryContent) {
        TryContentViewHolderHelper.renderExplanationView(itemView, tryContent, basicInterface);
    }

}
