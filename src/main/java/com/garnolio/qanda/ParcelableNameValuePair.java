/*
 * A name and value pair that can travel in a Parcel, written and read as two strings with the name
 * first. The static CREATOR rebuilds instances through the parcel constructor.
 */
package com.garnolio.qanda;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.http.NameValuePair;

public class ParcelableNameValuePair implements Parcelable, NameValuePair
{
	String	name;
	String	value;

	/**
	 * Must read in the same order that writeToParcel writes, or name and value come back swapped.
	 */
	ParcelableNameValuePair(Parcel parcel)
	{
		name = parcel.readString();
		value = parcel.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getValue()
	{
		return value;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeString(name);
		dest.writeString(value);
	}
	
	public static final Parcelable.Creator	CREATOR	=

			new ParcelableNameValuePairCreator();

}
