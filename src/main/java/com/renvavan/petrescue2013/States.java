/*
 * Integer codes from 0 to 30: ST_EMPTY is 0, then three runs of ten numbered 0 to 9. ST_n is n+1,
 * ST_n_4 is n+11 and ST_n_5 is n+21, so each value is n+1+10k.
 */
package com.renvavan.petrescue2013;

public class States {
	 static final int ST_EMPTY = 0;
		static final int ST_0 = 1;
		static final int ST_1 = 2;
		static final int ST_2 = 3;
		static final int ST_3 = 4;
		static final int ST_4 = 5;
		static final int ST_5 = 6;
		static final int ST_6 = 7;
		static final int ST_7 = 8;
		static final int ST_8 = 9;
		static final int ST_9 = 10;
		
		
		/**
		 * Second run: ST_0_4 is 11, ten above ST_0.
		 */
		static final int ST_0_4 = 11;
		static final int ST_1_4 = 12;
		static final int ST_2_4 = 13;
		static final int ST_3_4 = 14;
		static final int ST_4_4 = 15;
		static final int ST_5_4 = 16;
		static final int ST_6_4 = 17;
		static final int ST_7_4 = 18;
		static final int ST_8_4 = 19;
		static final int ST_9_4 = 20;
		
		/**
		 * Third run: ST_0_5 is 21, ten above ST_0_4.
		 */
		static final int ST_0_5 = 21;
		static final int ST_1_5 = 22;
		static final int ST_2_5 = 23;
		static final int ST_3_5 = 24;
		static final int ST_4_5 = 25;
		static final int ST_5_5 = 26;
		static final int ST_6_5 = 27;
		static final int ST_7_5 = 28;
		static final int ST_8_5 = 29;
		static final int ST_9_5 = 30;
		
}
