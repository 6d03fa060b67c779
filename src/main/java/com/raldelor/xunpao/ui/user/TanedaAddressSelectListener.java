/*
 * Applies an address picker choice to the profile form. An index of -1 means nothing is chosen at
 * that level. The deepest chosen level sets the address text view (index 4) to tab-separated names
 * and fills the three ids, and its id is copied into the lower levels that were not chosen.
 * Indices are read against the province, city and district lists TanedaAddressLoader built, so
 * they line up with those nested lists.
 */
package com.raldelor.xunpao.ui.user;

import me.oo.picker.OptionsPickerView;

class TanedaAddressSelectListener implements OptionsPickerView.OnOptionsSelectListener {
  final TanedaAddressLoader parent;

  TanedaAddressSelectListener(TanedaAddressLoader target) {
    parent = target;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3) {
    // The checks run from the top level down, so the first -1 picks the branch; with no province
    // chosen, all three ids fall back to 0.
    if (options1 == -1) {
      parent.activity.tvs.get(4).setText("");

      parent.activity.profile.province_id = 0;
      parent.activity.profile.city_id = 0;
      parent.activity.profile.area_id = 0;
    } else if (options2 == -1) {
      parent.activity.tvs.get(4).setText(parent.activity.provinces.get(options1).getName());

      // Example: a province with id 11 and no city gives province_id = city_id = area_id = 11.
      parent.activity.profile.province_id = parent.activity.profile.city_id = parent.activity.profile.area_id =
          parent.activity.provinces.get(options1).getId();
    } else if (options3 == -1) {
      //返回的分别是三个级别的选中位置
      parent.activity.tvs.get(4).setText(parent.activity.provinces.get(options1).getName() + "\t" +
          parent.activity.cities.get(options1).get(options2).getName());

      parent.activity.profile.province_id = parent.activity.provinces.get(options1).getId();
      // When a city is chosen but no district, the province keeps its own id, and city_id and
      // area_id both take the city's id.
      parent.activity.profile.city_id = parent.activity.profile.area_id = parent.activity.cities.get(options1).get(options2).getId();
    } else {
      //返回的分别是三个级别的选中位置
      parent.activity.tvs.get(4).setText(parent.activity.provinces.get(options1).getName() + "\t" +
          parent.activity.cities.get(options1).get(options2).getName() + "\t" +
          parent.activity.districts.get(options1).get(options2).get(options3).getName());

      parent.activity.profile.province_id = parent.activity.provinces.get(options1).getId();
      parent.activity.profile.city_id = parent.activity.cities.get(options1).get(options2).getId();
      // All three levels chosen: each id comes from its own list, indexed by the same options1 and
      // options2 path as the names.
      parent.activity.profile.area_id = parent.activity.districts.get(options1).get(options2).get(options3).getId();
    }
  }
}
