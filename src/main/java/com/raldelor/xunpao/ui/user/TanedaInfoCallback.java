/*
 * Loads the user's profile into TanedaActivity. On success it copies the server's UserInfoBeen
 * into a fresh TanedaBeen stored as activity.profile. It then turns the stored province, city and
 * area ids into a tab-separated address using activity.provinces. When the server reports the info
 * as complete, it fills the six text views and hides the submit button. Bad request and forbidden
 * replies also leave a new profile, marked incomplete, in place before the base handling runs.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.AddressBeen;
import com.raldelor.xunpao.data.TanedaBeen;
import com.raldelor.xunpao.data.UserInfoBeen;
import com.raldelor.xunpao.util.JsonHelper.JsonParser;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

final class TanedaInfoCallback extends ResponseSubscriber {
    final TanedaActivity activity;

    TanedaInfoCallback(TanedaActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean handleBadRequest(JsonResponse root) {
        activity.profile = new TanedaBeen();
        activity.profile.isOk = false;
        return super.handleBadRequest(root);
    }

    @Override
    protected boolean handleForbidden() {
        activity.profile = new TanedaBeen();
        activity.profile.isOk = false;
        return super.handleForbidden();
    }

    @Override
    protected void onSuccess(JsonResponse root) {
        UserInfoBeen data = JsonParser.fromJson(root.getData(),
                UserInfoBeen.class);

        activity.profile = new TanedaBeen();
        activity.profile.sex = data.getSex();
        activity.profile.birthday = data.getBirthday();
        activity.profile.job = data.getOccupation();
        activity.profile.income = data.getIncome();
        // Married maps to 1 and anything else to 0; the display step below turns 0 into the
        // unmarried label.
        activity.profile.marital_status = data.isMarried() ? 1 : 0;
        activity.profile.province_id = data.getProvince_id();
        activity.profile.city_id = data.getCity_id();
        activity.profile.area_id = data.getArea_id();
        // isOk follows the server's completeness flag and decides both whether the submit button
        // shows and whether the fields are filled.
        activity.profile.isOk = data.isInfoAll();

        // Builds the address text from the province, city and area names
        if (activity.profile.province_id != 0) {
            for (AddressBeen provinceTag : activity.provinces) {
                if (activity.profile.province_id == provinceTag.getId()) {
                    // The address is started, not appended, at the matching province, and each
                    // name except the area ends with a tab. Example: province A, city B and area
                    // id 0 give A\tB\t, while area C gives A\tB\tC. If no province matches,
                    // address keeps the new profile's default.
                    activity.profile.address = provinceTag.getName() + "\t";

                    if (activity.profile.city_id != 0) {
                        if (!provinceTag.getChildren().isEmpty()) {
                            for (AddressBeen cityTag : provinceTag.getChildren()) {
                                if (activity.profile.city_id == cityTag.getId()) {
                                    activity.profile.address += cityTag.getName() + "\t";

                                    if (activity.profile.area_id != 0) {
                                        if (!cityTag.getChildren().isEmpty()) {
                                            for (AddressBeen areaTag : cityTag.getChildren()) {
                                                if (activity.profile.area_id == areaTag.getId()) {
                                                    activity.profile.address += areaTag.getName();
                                                    break;
                                                }
                                            }
                                        }
                                        // continue resumes the city scan rather than ending it;
                                        // the break below, reached when no area was chosen, ends
                                        // the city scan at once.
                                        continue;
                                    }

                                    break;
                                }
                            }
                        }
                        // Likewise, the province scan goes on after a city was looked up, and
                        // stops at once when no city was chosen (city id 0).
                        continue;
                    }

                    break;
                }
            }
        } else {
            activity.profile.address = "";
        }

        // The submit button shows only while the profile is incomplete; INVISIBLE keeps its space
        // in the layout.
        activity.mSubmit.setVisibility(
                activity.profile.isOk ? View.INVISIBLE : View.VISIBLE);
        if (activity.profile.isOk) {
            // The view order is fixed: 0 sex, 1 birthday (also written by the date picker), 2 job,
            // 3 income, 4 address, 5 marital status. Any sex other than "male" shows the female
            // label.
            activity.tvs.get(0).setText(activity.profile.sex.equals("male") ? "男" : "女");
            activity.tvs.get(1).setText(activity.profile.birthday);
            activity.tvs.get(2).setText(activity.profile.job);
            activity.tvs.get(3).setText(activity.profile.income);
            activity.tvs.get(5).setText(activity.profile.marital_status == 0 ? "未婚" : "已婚");
            activity.tvs.get(4).setText(activity.profile.address);
        }
    }
}
