/*
 * Declares the request side of the web-service layer: each method takes the values for one call
 * and returns a String, the same type the ParseInterface parse methods accept as input. Every
 * member returns a String except getUserBoardToday, which returns parsed UserBoardTodayBean rows.
 * Most parameters are plain Strings, so ids, dates and weights are passed as text and converted,
 * if at all, by the implementation.
 */
package com.selbetro.webService;

import com.selbetro.objModel.NT_FoodBean;
import com.selbetro.objModel.UserBoardTodayBean;

import java.io.File;
import java.util.ArrayList;

public interface PostMethodInterface {

	public String MedicalAsyncTask(String requestString);

	public String mainMenu(String userid, String menu_Type);

	public String weigh_me(String userid, String weight, String bmi );

	public String calendar(String userid , String start_date , String end_date);

	public String ditician(String userid , String requestParameters);

	public String bariatric(String userid);

	public String invitation(String userid , String email_address , String Email_message);

	/**
	 * Nine positional String parameters. Swapping two of them, such as phyId and myName, still
	 * compiles, so callers must keep this exact order.
	 */
	public String appointment(String userid, String date, String time,
			String phyId, String Reason_of_meeting, String myName, String myPhone
			, String myEmail , String myNotes);

	public String map(String SearchText, String requestParameters);

	public String preOfDietNewPost(String requestParameters);

	public String dischargeNewPost(String requestParameters);

	public String receips(String userid);

	public String surgeons(String userid);

	public String contact_john(String userId, String requestParameters);

	public String allReadyExistgetUser(String fname, String lname,
			String email, String password);

	public String socialWorker(String userid, String category_id);

	public String myJourney(String userid);

	/**
	 * Takes thirteen String parameters in a fixed order. As with appointment, the compiler cannot
	 * catch two swapped arguments such as height and weight.
	 */
	public String edit_profile(String userid, String fname, String lname,
			String email, String phone, String dob, String gender,
			String height, String weight, String street_address, String city,
			String state, String zip);

	public String AutoNotification(String userid);

	public String user_board_today(String userid, String date);

	public String user_board_monthly(String userid, String month);

	public String user_board_weekly(String userid, String week);

	/**
	 * user_board takes a days value, while the three variants above take a date, month or week, so
	 * the meaning of the second argument depends on which method is called.
	 */
	public String user_board(String userid, String days);

	/**
	 * The leader board methods take only the user id. The period is chosen by which of the four
	 * methods is called, not by an argument.
	 */
	public String leader_board_today(String userid);

	public String leader_board_weekly(String userid);

	public String leader_board_monthly(String userid);

	public String leader_board_yesterday(String userid);

	public String beforeAndAfter(String userid, String dates);

	public String DisCharge(String userId, String token_id,
			String percentage);

	public String seminarEmail(String email_address, String categori_id);

	public String surdery_details(String userid , String details , String desc , String category_id);

	public String AutoNOtiToServer(String userId, String deviceToken,
			String surdery_date, String surgery_category_id);

	public String supportGroup(String userid, String set_category_id);

	public String graph_show(String userid, String gdate);

	public String nut_Search(String upcCode);

	/**
	 * pageNumber is one of only two int parameters in this interface, both on the paged food
	 * searches.
	 */
	public String nut_UPCFoodSearch(String upcCode, int pageNumber);

	public String nut_FoodSearch(String foodName, int pageNumber);

	public String nut_FoodServing(String foodId, NT_FoodBean foodData);

	public String nut_FoodUpload(NT_FoodBean foodBeanInfo);

	/**
	 * Takes a java.io.File, unlike registerUser, which receives its profile picture as a String
	 * path.
	 */
	public String nut_shareData(File file, String body);

	public String nut_WaterUpload(String water, String userId);

	public String supportGroupForAddloin(String userid, String groupId);

	public String AutoReminderSendToServer(String userId, String deviceToken,
			String bodyText, String colorId, String reminder_title);

	public String seminarEmail_stlukes(String email_address, String categori_id);

	public String autoLoginForPN(String userId, String deviceToken,
			String byNotiFalgValue);

	public String counselor(String userId, String cat_id);

	public String localNotification(String userId, String noti_vlaue);

	public String discharge_content_check(String userId, String catId,
			String chechColor_value, String contentData, String typeId);

    public String registerUser(String email, String password, String confirmPassword, String name,
            String phone,
            String profilePicPath, String streetAddress, String city, String state, String zipCode,
            String dob, String gender, String weight);

    public String requestPassword(String email, String phoneNumber);

    /**
     * Has the same signature as ParseInterface.getUserBoardToday, so a class implementing both
     * interfaces satisfies both with a single method.
     */
    public ArrayList<UserBoardTodayBean> getUserBoardToday(String result);
}
