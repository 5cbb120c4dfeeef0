/*
 * Holds a Ziwei natal chart response that Jackson builds from JSON, binding each snake_case key to
 * a camelCase field through @JsonProperty. Dates, ganzhi and lord names stay as plain strings, the
 * two palace indices are ints, and the detailed chart and its patterns nest as NatalHoroscope and
 * a Pattern list. The accessors only read and write fields, with no checks.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys with no matching field are skipped, so extra keys in the payload don't make deserialization
 * fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZiweiNatalVo {


    @JsonProperty("gender")
    private String gender;

    /**
     * The date fields are kept exactly as sent, with no parsing or format check, so callers must
     * parse them themselves.
     */
    @JsonProperty("birth_date")
    private String birthDate;

    @JsonProperty("solar_date")
    private String solarDate;

    @JsonProperty("lunar_date")
    private String lunarDate;

    @JsonProperty("lunar_ganzhi")
    private String lunarGanzhi;

    @JsonProperty("solar_term_ganzhi")
    private String solarTermGanzhi;

    @JsonProperty("zodiac")
    private String zodiac;

    @JsonProperty("five_elements_class")
    private String fiveElementsClass;

    /**
     * Both index fields are primitive ints, so a missing key leaves Java's default 0, which looks
     * the same as a real index 0.
     */
    @JsonProperty("natal_palace_idx")
    private int natalPalaceIdx;

    @JsonProperty("body_palace_idx")
    private int bodyPalaceIdx;

    @JsonProperty("soul_lord")
    private String soulLord;

    @JsonProperty("body_lord")
    private String bodyLord;

    @JsonProperty("birth_year_doujun")
    private String birthYearDoujun;

    /**
     * Stays null when the payload has no "natal" key, so callers should check it before reading
     * nested values.
     */
    @JsonProperty("natal")
    private NatalHoroscope natal;

    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getBirthDate() { return birthDate; }
    public void setBirthDate(String birthDate) { this.birthDate = birthDate; }
    public String getSolarDate() { return solarDate; }
    public void setSolarDate(String solarDate) { this.solarDate = solarDate; }
    public String getLunarDate() { return lunarDate; }
    public void setLunarDate(String lunarDate) { this.lunarDate = lunarDate; }
    public String getLunarGanzhi() { return lunarGanzhi; }
    public void setLunarGanzhi(String lunarGanzhi) { this.lunarGanzhi = lunarGanzhi; }
    public String getSolarTermGanzhi() { return solarTermGanzhi; }
    public void setSolarTermGanzhi(String solarTermGanzhi) { this.solarTermGanzhi = solarTermGanzhi; }
    public String getZodiac() { return zodiac; }
    public void setZodiac(String zodiac) { this.zodiac = zodiac; }
    public String getFiveElementsClass() { return fiveElementsClass; }
    public void setFiveElementsClass(String fiveElementsClass) { this.fiveElementsClass = fiveElementsClass; }
    public int getNatalPalaceIdx() { return natalPalaceIdx; }
    public void setNatalPalaceIdx(int natalPalaceIdx) { this.natalPalaceIdx = natalPalaceIdx; }
    public int getBodyPalaceIdx() { return bodyPalaceIdx; }
    public void setBodyPalaceIdx(int bodyPalaceIdx) { this.bodyPalaceIdx = bodyPalaceIdx; }
    public String getSoulLord() { return soulLord; }
    public void setSoulLord(String soulLord) { this.soulLord = soulLord; }
    public String getBodyLord() { return bodyLord; }
    public void setBodyLord(String bodyLord) { this.bodyLord = bodyLord; }
    public String getBirthYearDoujun() { return birthYearDoujun; }
    public void setBirthYearDoujun(String birthYearDoujun) { this.birthYearDoujun = birthYearDoujun; }
    public NatalHoroscope getNatal() { return natal; }
    public void setNatal(NatalHoroscope natal) { this.natal = natal; }

    /**
     * Jackson binds by annotation, not field order, so this field sitting after the accessors
     * changes nothing. A missing key leaves it null, not an empty list.
     */
    @JsonProperty("patterns")
    private List<Pattern> patterns;

    /**
     * Returns the stored list itself, so a caller's changes to it also change this object.
     */
    public List<Pattern> getPatterns() { return patterns; }
    public void setPatterns(List<Pattern> patterns) { this.patterns = patterns; }
}
