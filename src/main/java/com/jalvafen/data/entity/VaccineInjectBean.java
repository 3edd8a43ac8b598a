/*
 * Holds one injection log row: a record id, a vaccine id, an add time, the operator's id, name and
 * picture, a batch number and an injected state. Two extra fields marked custom follow: a planned
 * date and an isLast flag. Every setter stores its argument unchanged.
 */
package com.jalvafen.data.entity;

public class VaccineInjectBean {
  /**
   * 注射日志表ID
   */
  private int id;
  /**
   * 疫苗ID
   */
  private int seq;
  /**
   * 添加时间
   */
  private long add_time;

  public int getId() {
    return id;
  }

  public void setId(final int id) {
    this.id = id;
  }

  public int getSeq() {
    return seq;
  }

  public void setSeq(final int seq) {
    this.seq = seq;
  }

  /**
   * add_time is a long, unlike the int ids, so it is not cut to 32 bits. Its unit is not fixed by
   * this class.
   */
  public long getAdd_time() {
    return add_time;
  }

  public void setAdd_time(final long add_time) {
    this.add_time = add_time;
  }

  /**
   * This getter and the ones below use fields declared further down the file. Java allows that, so
   * the order in the file has no effect.
   */
  public int getOperator_id() {
    return operator_id;
  }

  public void setOperator_id(final int operator_id) {
    this.operator_id = operator_id;
  }

  public String getBatch_number() {
    return batch_number;
  }

  public void setBatch_number(final String batch_number) {
    this.batch_number = batch_number;
  }

  public String getHead_pic() {
    return head_pic;
  }

  public void setHead_pic(final String head_pic) {
    this.head_pic = head_pic;
  }

  public String getOperator_name() {
    return operator_name;
  }

  public void setOperator_name(final String operator_name) {
    this.operator_name = operator_name;
  }

  /**
   * Returns the stored int as is. Values other than the documented 0 and 1 are kept without any
   * check.
   */
  public int getState() {
    return state;
  }

  public void setState(final int state) {
    this.state = state;
  }

  /**
   * 操作者ID
   */
  private int operator_id;
  /**
   * 批次号
   */
  private String batch_number;
  /**
   * 操作者头像
   */
  private String head_pic;
  /**
   * 操作者姓名
   */
  private String operator_name;
  /**
   * 是否注射 0否1是
   */
  private int state;

  //自定义
  /**
   * 计划注射日期
   */
  private String appointmentTime;

  /**
   * The planned date is plain text and is null until set.
   */
  public String getAppointmentTime() {
    return appointmentTime;
  }

  public void setAppointmentTime(final String appointmentTime) {
    this.appointmentTime = appointmentTime;
  }

  /**
   * The field isLast yields the accessors isLast and setLast, so the bean property is named last.
   * It is false until set.
   */
  public boolean isLast() {
    return isLast;
  }

  public void setLast(final boolean last) {
    isLast = last;
  }

  private boolean isLast;
}
