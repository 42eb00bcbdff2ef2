/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): course information of Polyv's course
 * platform. The app reads a Course passed to it as a Parcelable extra and uses its cover image.
 */
package com.easefun.polyvsdk.sub.vlms.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PolyvCoursesInfo {

    public static class Course implements Parcelable {
        public String cover_image;

        public Course() {
        }

        protected Course(Parcel in) {
            cover_image = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cover_image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Course> CREATOR = new Creator<Course>() {
            @Override
            public Course createFromParcel(Parcel in) {
                return new Course(in);
            }

            @Override
            public Course[] newArray(int size) {
                return new Course[size];
            }
        };
    }
}
