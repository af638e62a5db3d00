/*
 * Declares the parsing side of the web-service layer: each method takes a response string and
 * returns an ArrayList of rows, either model beans or String arrays. Implementations supply the
 * parsing, and callers pick the method that matches the request they made. Only the two
 * notification parsers also receive an Android Context.
 */
package com.selbetro.webService;

import android.content.Context;

import com.selbetro.objModel.AutoNotiBean;
import com.selbetro.objModel.Calendar_Bean;
import com.selbetro.objModel.Contact_John_Bean;
import com.selbetro.objModel.Ditician_Bean;
import com.selbetro.objModel.Graph_Bean;
import com.selbetro.objModel.LeaderBoardTodayBean;
import com.selbetro.objModel.LocalEventBean;
import com.selbetro.objModel.Map_Bean;
import com.selbetro.objModel.MyJourney_bean;
import com.selbetro.objModel.Surgeons_Bean;
import com.selbetro.objModel.UserBoardTodayBean;

import java.util.ArrayList;

/**
 * Interface whose object holds the list data parsed from response String of the server
 */
public interface ParseInterface {

	public ArrayList<Map_Bean> getMapModelParse(String responseJsonString);

	/**
	 * String[] rows carry no field names. Which index holds which value is fixed only by the
	 * implementation, so callers reading these arrays must use the same index layout.
	 */
	public ArrayList<String[]> getPreOpDietModelParse(String responseJsonString);

	public ArrayList<String[]> getMainMenuModelParse(String responseJsonString);

	public ArrayList<String[]> getWeighMeModelParse(String responseJsonString);

	public ArrayList<Ditician_Bean> getDiticianModelParse(String responseJsonString);

	public ArrayList<String[]> getBariatricModelParse(String responseJsonString);


	public ArrayList<String[]> getAppointmentModelParse(String responseJsonString);

	public ArrayList<MyJourney_bean> getMyjourneyModelParse(String responseJsonString);

	public ArrayList<Calendar_Bean> getCalendarModelParse(String responseJsonString);

	public ArrayList<String[]> getaddToJoin(String responseJsonString);

	public ArrayList<String[]> getInvitationModelParse(String responseJsonString);

	public ArrayList<String[]> getDischargePaperModelParse(String responseJsonString);

	public ArrayList<String []> getBeforeAfterRes(
			String responseJsonString);

	public ArrayList<String[]> getReceipsModelParse(String responseJsonString);

	/**
	 * Returns Ditician_Bean rows, the same type as getDiticianModelParse, so a single loop or
	 * adapter typed on that bean can show either list.
	 */
	public ArrayList<Ditician_Bean> getSocialWorkerModelParse(String responseJsonString);

	public ArrayList<Surgeons_Bean> getSurgeonsModelParse(String responseJsonString);

	/**
	 * Returns the same Surgeons_Bean type as getSurgeonsModelParse. The two signatures differ only
	 * in name, so the response format each accepts is set by the implementation.
	 */
	public ArrayList<Surgeons_Bean> getSurgeonsModelParseSurgeons(String responseJsonString);

	public ArrayList<Contact_John_Bean> getContactJohnModelParse(String responseJsonString);

	public ArrayList<String[]> getRegistrationModelParse(String responseJsonString);

	public ArrayList<LocalEventBean> getLocalNotificationParse(
			Context context, String responseJsonString);

	public ArrayList<AutoNotiBean> getAutoNotificationParse(Context context,
			String responseJsonString);

	public ArrayList<String[]> getEditProfileModelParse(
			String responseJsonString);

	public ArrayList<UserBoardTodayBean> getUserBoardToday(
			String responseJsonString);

	public ArrayList<LeaderBoardTodayBean> getLeaderBoardToday(
			String responseJsonString);


	public ArrayList<Graph_Bean> getGraph(
			String responseJsonString);
}
