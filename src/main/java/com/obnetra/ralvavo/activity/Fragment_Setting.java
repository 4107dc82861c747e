package com.obnetra.ralvavo.activity;

import android.support.v4.app.Fragment;

public class Fragment_Setting extends Fragment {

	public static String flag;
}
