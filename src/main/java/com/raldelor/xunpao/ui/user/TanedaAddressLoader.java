package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.data.AddressBeen;
import com.raldelor.xunpao.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import me.oo.picker.OptionsPickerView;

class TanedaAddressLoader extends Subscriber<String> {
  final TanedaActivity activity;

  TanedaAddressLoader(TanedaActivity target) {
    activity = target;
  }

  @Override public void onNext(String value) {
    onAddressesLoaded(value);
  }

  @Override public void onCompleted() {
    // Nothing to happen.
  }

  @Override public void onError(Throwable e) {
    e.printStackTrace();
  }

  public void onAddressesLoaded(String json) {
    // A null or malformed string fails here and ends in onError(), so the picker is never built.
    List<AddressBeen> addresses = JsonHelper.JsonParser.fromJson(json, new AddressListTypeToken(this).getType());
    activity.provinces = new ArrayList<>(addresses);

    for (AddressBeen province : activity.provinces) {
      // The city and district lists are indexed the same way as provinces; the picker depends on
      // this parallel order.
      ArrayList<AddressBeen> cities = new ArrayList<>(province.getChildren());
      activity.cities.add(cities);

      // Each city gets its own district list at the same index, so the shape is province, then
      // city, then districts.
      ArrayList<ArrayList<AddressBeen>> district = new ArrayList<>();
      activity.districts.add(district);

      for (AddressBeen city : cities) {
        district.add(new ArrayList<>(city.getChildren()));
      }
    }

    activity.addressPicker = new OptionsPickerView<>(activity.getActivity());
    activity.addressPicker.setOnoptionsSelectListener(new TanedaAddressSelectListener(this));
    activity.addressPicker.setPicker(activity.provinces, activity.cities, activity.districts, true);
    activity.addressPicker.setCyclic(false);

    // loadUserInfo runs only after the picker data exists, so it can rely on addressPicker.
    activity.loadUserInfo();
  }
}
