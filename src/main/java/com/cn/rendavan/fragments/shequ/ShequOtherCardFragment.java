/*
 * Shows another user's profile card, picked by visitorid, and sends the current user to the right
 * screen when they tap the join entry. Once the lazy view exists, initUI sets up two vertical
 * lists for education and work history and then fetches the card. The response decides which
 * panels are visible and fills the sex, age, city, school, latest job and certificate lines. Both
 * server calls build a JSON string from the sign code, app key and token, encrypt it with
 * AesEncryptionUtil and send it as the single field encode_mcaesdata. The join tap first checks
 * login, then asks the server for the teacher status and opens the screen that matches it.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GetMyInfoCardBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmChekingActivity;
import com.cn.rendavan.activitys.fm.FmFaildActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.activitys.shequ.DriveIntoActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCardTeachExperienceAaapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCardWorkExperienceAaapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.HuoQuStatusExtendVo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class ShequOtherCardFragment extends BaseLazyFragment {


  @BindView(R.id.tvDriveInto)
    TextView tvDriveInto;
  @BindView(R.id.llAdd)
    LinearLayout llAdd;
  @BindView(R.id.llTeach)
    LinearLayout llTeach;
  @BindView(R.id.llData)
    LinearLayout llData;
  @BindView(R.id.llWork)
    LinearLayout llWork;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvCertificate)
    TextView tvCertificate;
    @BindView(R.id.tvNewJob)
    TextView tvNewJob;
    @BindView(R.id.rcWork)
    RecyclerView rcWork;
    @BindView(R.id.rcTeach)
    RecyclerView rcTeach;
    @BindView(R.id.tvText)
    TextView tvText;
  /**
   * Id of the user whose card is shown. It is set by the constructor or restored from the
   * arguments in onCreateViewLazy, and it is sent with the card request.
   */
  String visitorid;
  /**
   * Created in initUI before the card request goes out, so the success callback only has to hand
   * it the education list.
   */
  ShequCardTeachExperienceAaapter shequTeachExperienceAaapter;
  /**
   * Likewise created before the request, and later filled with the work-experience list.
   */
  ShequCardWorkExperienceAaapter shequWorkExperienceAaapter;

  /**
   * Keeps visitorid both in the field and in the arguments Bundle, so an instance rebuilt through
   * the no-argument constructor can still read it back.
   */
  public ShequOtherCardFragment(String visitorid) {
    this.visitorid = visitorid;
    Bundle args = new Bundle();
    args.putString("visitorid", visitorid);
    setArguments(args);
  }

  /**
   * Used when the system recreates the fragment; visitorid then stays null until onCreateViewLazy
   * reads it from the arguments.
   */
  public ShequOtherCardFragment() {
  }

  /**
   * The lazy-load flag goes into the arguments Bundle under "intent_boolean_lazyLoad", while
   * visitorid goes through the constructor and is also kept in the arguments under "visitorid".
   */
  public static ShequOtherCardFragment newInstance(String visitorid, boolean isLazyLoad) {
    Bundle args = new Bundle();
    ShequOtherCardFragment fragment = new ShequOtherCardFragment(visitorid);
    args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
    args.putString("visitorid", visitorid);
    // This Bundle replaces the one the constructor set, which is why visitorid is written into it
    // again next to the lazy-load flag.
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    // Restores the id before initUI runs, because initUI sends the card request that embeds
    // visitorid.
    if (visitorid == null && getArguments() != null) {
      visitorid = getArguments().getString("visitorid");
    }
    this.setContentView(R.layout.fragment_shequ_card);
    initUI();

  }

  /**
   * Each RecyclerView gets its own LinearLayoutManager, since one manager cannot be attached to
   * two lists. The adapters are in place before getMyInfoCard is called, so its callback only
   * swaps in data.
   */
  private void initUI() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    rcTeach.setLayoutManager(linearLayoutManager);
    shequTeachExperienceAaapter = new ShequCardTeachExperienceAaapter(getActivity());
    rcTeach.setAdapter(shequTeachExperienceAaapter);

    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
    linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
    rcWork.setLayoutManager(linearLayoutManager2);
    shequWorkExperienceAaapter = new ShequCardWorkExperienceAaapter(getActivity());
    rcWork.setAdapter(shequWorkExperienceAaapter);
    getMyInfoCard();

  }

  /**
   * Guests are sent to the phone login screen; only a logged-in user triggers the status lookup.
   */
  @OnClick(R.id.tvDriveInto)
  public void onViewClicked() {
    if (User.isLogin(getActivity())) {
      onGetMyJoinLastData();
    } else {
      PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
    }
  }

  /**
   * Asks the server for a teacher status. The payload carries no visitorid, so the answer concerns
   * the viewer, not the owner of the card.
   */
  private void onGetMyJoinLastData() {
    String mcaesdata =null;
    Map<String, String> params = new HashMap<>();
    // Any exception while building the payload is only printed, and execution goes on to the
    // request below.
    try {
      mcaesdata="{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
    } catch (Exception e) {
      e.printStackTrace();

    }
    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
    RetrofitClient.request(getContext(), RetrofitClient.createApi().getTeacherStatus(params), new IResponseListener<HuoQuStatusExtendVo>() {
      @Override
      public void onSuccess(HuoQuStatusExtendVo responseObj) {
        // Only code 10000 routes by status. Codes 10016 to 10019 show a logout prompt, and any
        // other code does nothing.
        if (responseObj.getCode().equals("10000")) {
          // The status string is parsed as an int. 1 opens ShequIssueArticleActivity; 2, 4, 5 and
          // 6 open FmTeacherJoinActivity; 3 and 8 follow their notes; 7 opens FmFaildActivity; any
          // other value stays on this screen.
          switch (Integer.parseInt(responseObj.getData().getStatus())) {
            case 1:
              PassagewayHandler.jumpActivity(getActivity(), ShequIssueArticleActivity.class);
              break;
            case 2:
              PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
              break;
            case 3://入驻界面
              PassagewayHandler.jumpActivity(getActivity(), DriveIntoActivity.class);
              break;
            case 4:
              PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
              break;
            case 5:
              PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
              break;
            case 6:
              PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
              break;
            case 7:
              PassagewayHandler.jumpActivity(getActivity(), FmFaildActivity.class);
              break;
            case 8://审核中至FmChekingActivity
              PassagewayHandler.jumpActivity(getActivity(), FmChekingActivity.class);
              break;
            default:
              break;
          }
        } else if (responseObj.getCode().equals("10016") || responseObj.getCode().equals("10017") || responseObj.getCode().equals("10018") || responseObj.getCode().equals("10019")) {
          //弹出退出登录提示
          LogoutTiShiDialog logoutDialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, responseObj.getMsg());
          // The prompt cannot be dismissed by tapping outside it.
          logoutDialog.setCanceledOnTouchOutside(false);
          logoutDialog.show();
        }
      }

      @Override
      public void onFail(OkHttpException failuer) {
        // Request failures are logged with a tag suffix and shown as a centred toast.
        LogUtil.e(failuer.getEmsg() + "--------------------cardother");
        ToastUtil.showCenterShort(getContext(), failuer.getEmsg());
      }
    });
  }
  /**
   * Loads the visited user's card. The payload is the same sign code, key and token plus
   * visitorid; if visitorid is null, string concatenation writes the text null into that quoted
   * value.
   */
  private void getMyInfoCard() {
    String mcaesdata =null;
    Map<String, String> params = new HashMap<>();
    try {
      mcaesdata="{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"visitorid\":\""+visitorid+"\"}";

    } catch (Exception e) {
      e.printStackTrace();

    }
    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyInfoCard(params), new IResponseListener<GetMyInfoCardBean>() {
      @Override
      public void onSuccess(GetMyInfoCardBean responseObj) {
        // The success code fills every field, while any other code only shows the server's message
        // as a toast.
        if (responseObj.getCode().equals("10000")) {
            // The outcome for each combination is as follows. Both flags 1 shows llData and hides
            // llAdd. Teacher 1 without visitor 1 shows llAdd and hides the join button. Teacher
            // not 1 shows llAdd with the join button.
            if ("1".equals(responseObj.getData().getIsteacher()))
            {
              if ("1".equals(responseObj.getData().getIsteachervisitor()))
              {
                llData.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.GONE);
              }
              else
              {
                llData.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
                tvDriveInto.setVisibility(View.GONE);
              }
            }
            else
            {
              llData.setVisibility(View.GONE);
              llAdd.setVisibility(View.VISIBLE);
              tvDriveInto.setVisibility(View.VISIBLE);
            }
            // For all three cases this check gives llData and llAdd the same result the block
            // above chose; tvDriveInto is set only above.
            if ("1".equals(responseObj.getData().getIsteachervisitor())&& "1".equals(responseObj.getData().getIsteacher()))
            {
              llData.setVisibility(View.VISIBLE);
              llAdd.setVisibility(View.GONE);
            }
          else
          {
            llData.setVisibility(View.GONE);
            llAdd.setVisibility(View.VISIBLE);
          }
          // Sex codes 1 and 2 map to two different labels, and anything else, including null, gets
          // the third label.
          if ("1".equals(responseObj.getData().getSex()))
          {
            tvSex.setText("性别：男");
          }
          else if ("2".equals(responseObj.getData().getSex()))
          {
            tvSex.setText("性别：女");
          }
          else
          {
            tvSex.setText("性别：保密");
          }
          // An empty birthdate shows age 0 without parsing. A non-empty one is handed to getAge,
          // which writes tvAge itself.
          if (!responseObj.getData().getBirthdate().isEmpty())
          {
            getAge(responseObj.getData().getBirthdate());
          }
          else
          {
            tvAge.setText("年龄：0岁");
          }
          // The city line is shown only when all three address parts are non-empty, joined with
          // hyphens in the order n, p, c; otherwise the placeholder is shown.
          if (!responseObj.getData().getAddressn().isEmpty()&&!responseObj.getData().getAddressp().isEmpty()&&!responseObj.getData().getAddressc().isEmpty())
          {
            tvCity.setText("现居城市："+responseObj.getData().getAddressn()+"-"+responseObj.getData().getAddressp()+"-"+responseObj.getData().getAddressc());
          }
          else
          {
            tvCity.setText("现居城市：暂无");
          }
          // The adapter gets the whole education list, but the school line uses only the first
          // entry. An empty list hides the education panel.
          if (responseObj.getData().getEducate().size()>0)
          {
            llTeach.setVisibility(View.VISIBLE);
            shequTeachExperienceAaapter.setNewData(responseObj.getData().getEducate());
            tvSchool.setText("学校："+responseObj.getData().getEducate().get(0).getName());
          }
          else
          {
            llTeach.setVisibility(View.GONE);
            tvSchool.setText("学校：暂无");
          }
          // tvNewJob takes the name of the first work entry. When the list is empty the panel is
          // hidden and tvNewJob keeps whatever text it already had.
          if (responseObj.getData().getWorkexperience().size()>0)
          {
            llWork.setVisibility(View.VISIBLE);
            shequWorkExperienceAaapter.setNewData(responseObj.getData().getWorkexperience());
            tvNewJob.setText(responseObj.getData().getWorkexperience().get(0).getName());
          }
          else
          {
            llWork.setVisibility(View.GONE);
          }
          // The certificate line always shows the placeholder, whatever the response holds.
          tvCertificate.setText("证书：暂无");
        } else {
          ToastUtil.show(getActivity(),responseObj.getMsg());
        }
      }

      @Override
      public void onFail(OkHttpException failuer) {
        LogUtil.e(failuer.getEmsg() + "--------------------cardother");
        ToastUtil.showCenterShort(getContext(), failuer.getEmsg());
      }
    });
  }

  /**
   * Parses a yyyy-MM-dd birthdate and writes the age in whole years to tvAge. A string that fails
   * to parse leaves birthDay null, and the age then shows as 0.
   */
  public void getAge(String dateTimeStr) {
    DateFormat format =  new SimpleDateFormat("yyyy-MM-dd");
    Date birthDay = null;
    try {
      birthDay = format.parse(dateTimeStr);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    if (birthDay == null) {
      tvAge.setText("年龄：0岁");
      return;
    }
    //当前时间
    Calendar cal = Calendar.getInstance();
    //生日
    GregorianCalendar gc2 = new GregorianCalendar();
    gc2.setTime(birthDay);
    //出生年份
    int yearBirth = gc2.get(Calendar.YEAR);
    //当前年份
    int nowYear = cal.get(Calendar.YEAR);
    // 按年份差计算年龄
    int age = nowYear - yearBirth;
    // Subtracts a year when this year's birthday has not come yet. For example, born in month 6 on
    // day 15, with today in month 6 on day 10 and a year gap of 24, the result is 23.
    if (cal.get(Calendar.MONTH) < gc2.get(Calendar.MONTH)
        || (cal.get(Calendar.MONTH) == gc2.get(Calendar.MONTH)
        && cal.get(Calendar.DAY_OF_MONTH) < gc2.get(Calendar.DAY_OF_MONTH))) {
      age--;
    }
    tvAge.setText("年龄："+age);
  }


}
