/*
 * Holds one station record: a name, telecode, zmfe and pinyin, the _qn variants of the last three,
 * and an optional id. It can travel between Android components as a Parcelable. getSection turns
 * the first pinyin character into an index header for a grouped list. writeToParcel and the Parcel
 * constructor must list the fields in the same order, and CREATOR rebuilds instances through that
 * constructor. Each of the other constructors fills a different subset of fields and leaves the
 * rest null.
 */
package com.fenvolia.train.app.widget.citypicker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class City implements Parcelable {

  /**
   * Nullable; writeToParcel writes a presence byte before it so that null survives the parcel
   * round trip.
   */
  private Long id;
  private String station_name;
  private String station_telecode;
  private String station_zmfe;
  private String station_pinyin;
  private String station_telecode_qn;
  private String station_zmfe_qn;
  private String station_pinyin_qn;

  public Long getId() {
    return id;
  }

  /**
   * Returns "#" when pinyin is null or empty. If the first character is an ASCII letter it returns
   * that letter upper-cased, and if it is one of three marker characters it returns the whole
   * pinyin. For example, "shanghai" gives "S", a marker-led label comes back unchanged, and "1abc"
   * gives "#".
   */
  public String getSection() {
    if (TextUtils.isEmpty(station_pinyin)) {
      return "#";
    }

    // This cannot throw, because the empty check above ensures at least one char.
    String firstChar = station_pinyin.substring(0,1);
    if (Pattern.compile("[a-zA-Z]").matcher(firstChar).matches()) {
      return firstChar.toUpperCase();
    } else {
      // A pinyin that starts with one of these characters is used whole as its own section title
      // instead of collapsing to "#".
      if (TextUtils.equals(firstChar, "定") || TextUtils.equals(firstChar, "热") || TextUtils.equals(firstChar, "搜")) {
        return station_pinyin;
      }
      return "#";
    }
  }

  public String getStation_name() {
    return station_name;
  }

  public String getStation_pinyin() {
    return station_pinyin;
  }

  public String getStation_pinyin_qn() {
    return station_pinyin_qn;
  }

  public String getStation_telecode() {
    return station_telecode;
  }

  public String getStation_telecode_qn() {
    return station_telecode_qn;
  }

  public String getStation_zmfe() {
    return station_zmfe;
  }

  public String getStation_zmfe_qn() {
    return station_zmfe_qn;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setStation_name(String station_name) {
    this.station_name = station_name;
  }

  public void setStation_pinyin(String station_pinyin) {
    this.station_pinyin = station_pinyin;
  }

  public void setStation_pinyin_qn(String station_pinyin_qn) {
    this.station_pinyin_qn = station_pinyin_qn;
  }

  public void setStation_telecode(String station_telecode) {
    this.station_telecode = station_telecode;
  }

  public void setStation_telecode_qn(String station_telecode_qn) {
    this.station_telecode_qn = station_telecode_qn;
  }

  public void setStation_zmfe(String station_zmfe) {
    this.station_zmfe = station_zmfe;
  }

  public void setStation_zmfe_qn(String station_zmfe_qn) {
    this.station_zmfe_qn = station_zmfe_qn;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcel has no nullable long, so a 0/1 byte records whether a long follows; City(Parcel)
    // reads this flag first.
    if (id == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeLong(this.id);
    }
    // These seven strings must stay in exactly this order to match the reads in City(Parcel);
    // reordering either side shifts every field after the change.
    dest.writeString(this.station_name);
    dest.writeString(this.station_telecode);
    dest.writeString(this.station_zmfe);
    dest.writeString(this.station_pinyin);
    dest.writeString(this.station_telecode_qn);
    dest.writeString(this.station_zmfe_qn);
    dest.writeString(this.station_pinyin_qn);
  }

  /**
   * Leaves pinyin null, so getSection returns "#" for such an instance.
   */
  public City(String station_name, String station_telecode) {
    this.station_name = station_name;
    this.station_telecode = station_telecode;
  }

  public City(String station_name, String station_telecode, String station_zmfe,
      String station_pinyin, String station_telecode_qn, String station_zmfe_qn,
      String station_pinyin_qn) {
    this.station_name = station_name;
    this.station_telecode = station_telecode;
    this.station_zmfe = station_zmfe;
    this.station_pinyin = station_pinyin;
    this.station_telecode_qn = station_telecode_qn;
    this.station_zmfe_qn = station_zmfe_qn;
    this.station_pinyin_qn = station_pinyin_qn;
  }

  /**
   * The parameter order here is name, zmfe, pinyin, telecode, while in the seven-string
   * constructor telecode comes second; passing arguments in the wrong order silently mixes up the
   * fields.
   */
  public City(String station_name, String station_zmfe, String station_pinyin, String station_telecode) {
    this.station_name = station_name;
    this.station_zmfe = station_zmfe;
    this.station_pinyin = station_pinyin;
    this.station_telecode = station_telecode;
  }

  public City(Long id, String station_name, String station_telecode, String station_zmfe,
      String station_pinyin, String station_telecode_qn, String station_zmfe_qn,
      String station_pinyin_qn) {
    this.id = id;
    this.station_name = station_name;
    this.station_telecode = station_telecode;
    this.station_zmfe = station_zmfe;
    this.station_pinyin = station_pinyin;
    this.station_telecode_qn = station_telecode_qn;
    this.station_zmfe_qn = station_zmfe_qn;
    this.station_pinyin_qn = station_pinyin_qn;
  }

  public City() {
  }

  /**
   * Reads the presence byte, then the long only when that byte is non-zero, then the strings in
   * the order writeToParcel wrote them.
   */
  protected City(Parcel in) {
    if (in.readByte() == 0) {
      id = null;
    } else {
      id = in.readLong();
    }
    this.station_name = in.readString();
    this.station_telecode = in.readString();
    this.station_zmfe = in.readString();
    this.station_pinyin = in.readString();
    this.station_telecode_qn = in.readString();
    this.station_zmfe_qn = in.readString();
    this.station_pinyin_qn = in.readString();
  }

  /**
   * Android uses this public static CREATOR field to rebuild City objects and arrays from a
   * Parcel.
   */
  public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
    @Override
    public City createFromParcel(Parcel source) {
      return new City(source);
    }

    @Override
    public City[] newArray(int size) {
      return new City[size];
    }
  };
}
