/*
 * Holds a displayable station entry with a name, a separate showName, pinyin, telecode, type and
 * optional id, and carries it across Android components as a Parcelable. getSection turns the
 * pinyin into a section header. This lets subclasses such as LocatedCity put a fixed label in the
 * pinyin slot to form their own group. The constructors fill different subsets of fields, and two
 * of them copy name into showName. writeToParcel, NewCity(Parcel) and CREATOR together make the
 * parcel round trip.
 */
package com.fenvolia.train.app.widget.citypicker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class NewCity implements Parcelable {

  private Long id;
  private String name;
  private String showName;
  private String station_pinyin;
  private String station_telecode;
  /**
   * Set only by the six-argument constructor or setType; otherwise it is null, and it is parceled
   * either way.
   */
  private String type;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * Follows the same rules as City.getSection. LocatedCity passes "定位城市" as pinyin, and since that
   * starts with 定 the section is "定位城市" itself.
   */
  public String getSection() {
    if (TextUtils.isEmpty(station_pinyin)) {
      return "#";
    }

    String firstChar = station_pinyin.substring(0, 1);
    if (Pattern.compile("[a-zA-Z]").matcher(firstChar).matches()) {
      return firstChar.toUpperCase();
    } else {
      if (TextUtils.equals(firstChar, "定") || TextUtils.equals(firstChar, "热") || TextUtils
          .equals(firstChar, "搜")) {
        return station_pinyin;
      }
      return "#";
    }
  }

  public String getShowName() {
    return showName;
  }

  public String getStation_pinyin() {
    return station_pinyin;
  }

  public String getStation_telecode() {
    return station_telecode;
  }

  public String getType() {
    return type;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setShowName(String showName) {
    this.showName = showName;
  }

  public void setStation_pinyin(String station_pinyin) {
    this.station_pinyin = station_pinyin;
  }

  public void setStation_telecode(String station_telecode) {
    this.station_telecode = station_telecode;
  }

  public void setType(String type) {
    this.type = type;
  }

  public NewCity(Long id, String name, String showName, String station_pinyin, String type,
      String station_telecode) {
    this.id = id;
    this.name = name;
    this.showName = showName;
    this.station_pinyin = station_pinyin;
    this.type = type;
    this.station_telecode = station_telecode;
  }

  /**
   * showName mirrors name and pinyin stays null, so the section is "#".
   */
  public NewCity(String name, String station_telecode) {
    this.name = name;
    this.showName = name;
    this.station_telecode = station_telecode;
  }

  public NewCity(String name, String showName, String station_pinyin, String station_telecode) {
    this.name = name;
    this.showName = showName;
    this.station_pinyin = station_pinyin;
    this.station_telecode = station_telecode;
  }

  /**
   * Takes City's seven-string argument list but stores only name, telecode and pinyin, and copies
   * name into showName; the zmfe and _qn arguments are not kept.
   */
  public NewCity(String name, String station_telecode, String station_zmfe, String station_pinyin,
      String station_telecode_qn, String station_zmfe_qn, String station_pinyin_qn) {
    this.name = name;
    this.showName = name;
    this.station_telecode = station_telecode;
    this.station_pinyin = station_pinyin;
  }

  public NewCity() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // NewCity(Parcel) must read the byte flag, name, showName, pinyin, telecode and type in this same order.
    if (id == null) {
      dest.writeByte((byte) 0);
    } else {
      // Byte 1 means a long follows; byte 0 means the id was null.
      dest.writeByte((byte) 1);
      dest.writeLong(this.id);
    }
    dest.writeString(this.name);
    dest.writeString(this.showName);
    dest.writeString(this.station_pinyin);
    dest.writeString(this.station_telecode);
    dest.writeString(this.type);
  }

  /**
   * Mirrors writeToParcel.
   */
  protected NewCity(Parcel in) {
    if (in.readByte() == 0) {
      id = null;
    } else {
      id = in.readLong();
    }
    this.name = in.readString();
    this.showName = in.readString();
    this.station_pinyin = in.readString();
    this.station_telecode = in.readString();
    this.type = in.readString();
  }

  /**
   * Rebuilds objects through the Parcel constructor. No subclass type is written, so a parceled
   * LocatedCity comes back as a plain NewCity.
   */
  public static final Creator<NewCity> CREATOR = new Creator<NewCity>() {
    @Override
    public NewCity createFromParcel(Parcel source) {
      return new NewCity(source);
    }

    @Override
    public NewCity[] newArray(int size) {
      return new NewCity[size];
    }
  };
}
