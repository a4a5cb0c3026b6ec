/*
 * Rebuilds ParcelableNameValuePair objects from a parcel and allocates typed arrays of them when
 * the framework unparcels them.
 */
package com.garnolio.qanda;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableNameValuePairCreator implements
		Parcelable.Creator
{
	
	@Override
    public final Object createFromParcel(Parcel in) {
        return new ParcelableNameValuePair(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableNameValuePair[size];
    }

}
