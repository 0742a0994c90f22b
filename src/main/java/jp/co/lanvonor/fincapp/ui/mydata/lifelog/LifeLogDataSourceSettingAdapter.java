/*
 * Renders DataLinkageStatusModel items as LifeLogDataSourceSettingListItemLayout rows and gathers
 * each row's click events into one shared PublishSubject, which callers reach through
 * getPublishSubject. Every row is reported as disabled, so clicks arrive only through that
 * subject.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageStatusModel;
import jp.co.fincapp.R;

class LifeLogDataSourceSettingAdapter extends ArrayAdapter {

  private LayoutInflater layoutInflater;

  /**
   * One subject for all rows; each row's click observable is subscribed into it.
   */
  private PublishSubject<DataLinkageStatusModel> itemPublishSubject = PublishSubject.create();

  LifeLogDataSourceSettingAdapter(Context context, int resource,
      List objects) {
    super(context, resource, objects);

    this.layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(
      final int position,
      View convertView,
      ViewGroup parent) {
    final LifeLogDataSourceSettingListItemLayout listItemLayout;
    if (convertView == null) {
      listItemLayout = (LifeLogDataSourceSettingListItemLayout) this.layoutInflater.inflate(
          R.layout.list_item_data_linkage, parent, false);
      ((DataLinkageStatusModel) getItem(position)).setOnChange(listItemLayout);
    } else {
      listItemLayout = (LifeLogDataSourceSettingListItemLayout) convertView;
    }

    listItemLayout.bindView((DataLinkageStatusModel) getItem(position));
    // Subscribes again on every getView call, including for recycled rows.
    listItemLayout.getClickActionObservable().subscribe(this.itemPublishSubject);

    return listItemLayout;
  }

  @Override
  public boolean areAllItemsEnabled() {
    // Together with isEnabled returning false, turns off the list's own selection and item clicks.
    return false;
  }

  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  PublishSubject<DataLinkageStatusModel> getPublishSubject() {
    return this.itemPublishSubject;
  }
}
