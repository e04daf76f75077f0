/*
 * Answers whether an end time has already passed. The end time comes either as date-and-time text
 * or as a seconds timestamp. Both methods return false for null input, and for text that lacks the
 * expected shape.
 */
package net.miberen.catrepair.tool;

import java.util.Calendar;

public class TimeCompareUtil {
	private static TimeCompareUtil instance = null;
	
	private TimeCompareUtil(){
		
	}
	
	/**
	 * Creates the shared instance lazily and takes the lock only while the instance is still
	 * unset.
	 */
	public static TimeCompareUtil getInstance(){
		if(instance == null){
			synchronized(TimeCompareUtil.class){
				if(instance == null){
					instance = new TimeCompareUtil();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Compares the fields from year down to minute against the device's local clock, and a field
	 * counts only when all earlier ones are equal. For an end of 10:30 on today's date, the result
	 * is true at 10:31 and false at 10:30, because equal minutes do not count as ended.
	 */
	public boolean compareVoteEnd(String str){
		boolean flag = false;
		if(str != null){
			String[] times = str.split(" ");
			// Needs exactly one space between date and time. A time without a minute part throws
			// inside the try below, so the method returns false.
			if(times.length == 2){
				String[] date = times[0].split("-");
				String[] time = times[1].split(":");
				if(date.length == 3){
					try {
						String vyear = date[0];
						String vmonth = date[1];
						String vday = date[2];
						String vhour = time[0];
						String vminute = time[1];
						
						int vYear = NumberParseUtil.parseInt(vyear, 0) ;
						int vMonth = NumberParseUtil.parseInt(vmonth,0) ;
						int vDay = NumberParseUtil.parseInt(vday,0);
						int vHour = NumberParseUtil.parseInt(vhour,0);
						int vMinute = NumberParseUtil.parseInt(vminute,0); ;
						
						// Seconds are never read, so an end time counts as passed only from the
						// next minute on.
						Calendar calendar = Calendar.getInstance(); 
						int lyear = calendar.get(Calendar.YEAR);
						int lmonth  = calendar.get(Calendar.MONTH) + 1;//Calendar 的月份从0开始
						int lday = calendar.get(Calendar.DATE);
						int lhour = calendar.get(Calendar.HOUR_OF_DAY);
						int lminute = calendar.get(Calendar.MINUTE);
						
						if(lyear > vYear){
							flag = true;
						}else if (lyear == vYear){
							if(lmonth > vMonth){
								flag = true;
							}else if(lmonth == vMonth){
								if(lday > vDay){
									flag = true;
								}else if(lday == vDay){
									if(lhour > vHour){
										flag = true;
									}else if(lhour == vHour){
										if(lminute > vMinute){
											flag = true;
										}
									}
								}
							}
						}

						return flag;
					} catch (Exception e) {
					}
				}
			}
		}
		
		return false;
	}

	public boolean compareVoteEndByTime(String str){
		boolean flag = false;
		if (str != null && !"".equals(str)){
			try {
				// Compares in seconds, so str must be a Unix time in seconds, not milliseconds;
				// with strict >, the end second itself does not yet count as passed.
				long now = System.currentTimeMillis()/1000;
				long end = NumberParseUtil.parseLong(str, 0);
				if(now > end){
					flag = true;
				}
			}catch (Exception e){

			}
		}
		return flag;
	}
}
