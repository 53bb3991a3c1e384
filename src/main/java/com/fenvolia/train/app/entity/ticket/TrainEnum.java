/*
 * Holder for the fixed code tables of train orders: order type, refund type, account type, seat
 * level, order state, passenger type and operation type. Each enum pairs its constants with a
 * display label and, except seat level, a numeric code. Each also offers static lookups that scan
 * values() in declaration order and return the first exact match, or null when nothing matches.
 * Callers must therefore check for null, and text lookups compare the label exactly, including any
 * trailing space it carries.
 */
package com.fenvolia.train.app.entity.ticket;

public class TrainEnum {

    /**
     * 订单类型
     */
    public enum OrderType {

        /**
         * 抢票
         */
        GRAB("抢票 ", 0),

        /**
         * 代购
         */
        BUY("代购", 1),

        /**
         * VIP抢票
         */
        VIP_GRAB("VIP抢票", 3),

        /**
         * 候补
         */
        ALTERNATE("候补", 4);

        /**
         * The label is the lookup key for getByName and the value is the numeric code; value()
         * returns the same number as getValue().
         */
        private String name;
        private int value;

        /**
         * Codes skip 2: VIP_GRAB has ordinal 2 but value 3, so ordinal() cannot stand in for
         * getValue().
         */
        private OrderType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Matches the label exactly; the GRAB label ends with a space, so getByName("抢票") without
         * it returns null, and a null argument also returns null because equals(null) is false.
         */
        public static OrderType getByName(String name) {
            for (OrderType type : OrderType.values()) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public int value() {
            return this.value;
        }
    }


    /**
     * 退票类型
     */
    public enum RefundType {

        /**
         * 正常
         */
        DEFAULT("正常退票 ", 0),

        /**
         * 改签
         */
        CHANGE("改签退票", 1);

        private String name;
        private int value;

        private RefundType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Same exact-label scan as in OrderType; the DEFAULT label carries a trailing space that
         * the argument must include.
         */
        public static RefundType getByName(String name) {
            for (RefundType type : RefundType.values()) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * 账号类型
     */
    public enum AccountType {

        /**
         * 牛账号
         */
        COW("擎牛账号 ", 0),

        /**
         * 用户账号
         */
        USER("用户账号", 1);

        private String name;
        private int value;

        private AccountType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Labels are matched exactly; the COW label carries a trailing space and the USER label
         * does not.
         */
        public static AccountType getByName(String name) {
            for (AccountType type : AccountType.values()) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * 座位等级
     */
    public enum EnumSeatLevel {

        /**
         * 商务座
         */
        LEVEL_ONE("商务座"),

        /**
         * 特等座
         */
        LEVEL_ONE_ONE("特等座"),

        /**
         * 一等座
         */
        LEVEL_TWO("一等座"),

        /**
         * 二等座
         */
        LEVEL_THREE("二等座");

        /**
         * Seat levels have a label only, so the label is both the display text and the lookup key;
         * value() and getValue() return the same string.
         */
        private String value;

        private EnumSeatLevel(String value) {
            this.value = value;
        }

        /**
         * Returns the constant whose label equals the argument, for example "一等座" yields
         * LEVEL_TWO, and an unknown label yields null.
         */
        public static EnumSeatLevel getByValue(String value) {
            for (EnumSeatLevel seatLevel : EnumSeatLevel.values()) {
                if (seatLevel.getValue().equals(value)) {
                    return seatLevel;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public String value() {
            return this.value;
        }
    }

    /**
     * 订单状态
     */
    public enum TrainTicketOrderState {
        /**
         * Codes run from 0 to 22 without gaps in declaration order, so each state's code currently
         * equals its ordinal.
         */
        TICKET_GRABBING((byte) 0, "抢票中"),
        BOOKING((byte) 1, "占座中"),
        BOOKING_FAILED((byte) 2, "占座失败"),
        BOOKING_SUCCESS((byte) 3, "占座成功待支付"),
        BOOKING_CANCEL((byte) 4, "占座取消中"),
        BOOKING_CANCEL_SUCCESS((byte) 5, "占座取消成功"),
        BOOKING_CANCEL_FAILED((byte) 6, "占座取消失败"),
        BOOKING_CONFIRM((byte) 7, "出票中"),
        BOOKING_CONFIRM_SUCCESS((byte) 8, "出票成功"),
        BOOKING_CONFIRM_FAILED((byte) 9, "出票失败"),
        RETURN_TICKET((byte) 10, "退票中"),
        RETURN_TICKET_SUCCESS((byte) 11, "退票成功"),
        RETURN_TICKET_FAILED((byte) 12, "退票失败"),
        CHANGE_TICKET((byte) 13, "改签申请中"),
        CHANGE_TICKET_CONFIRM((byte) 14, "改签占座成功"),
        CHANGING((byte) 15, "改签中"),
        CHANGE_TICKET_SUCCESS((byte) 16, "改签成功"),
        CHANGE_TICKET_FAILED((byte) 17, "改签失败"),
        CHANGE_TICKET_CANCEL((byte) 18, "改签取消中"),
        CHANGE_TICKET_CANCEL_SUCCESS((byte) 19, "改签取消成功"),
        CHANGE_TICKET_CANCEL_FAILED((byte) 20, "改签取消失败"),
        TICKET_GRABBING_FAILED((byte) 21, "抢票失败"),
        INTO_STATION((byte) 22, "已进站");

        private String des;

        private Byte state;

        TrainTicketOrderState(Byte state, String des) {
            this.des = des;
            this.state = state;
        }

        /**
         * Takes a Byte, so an int code must be cast, as in getByState((byte) 8), which returns
         * BOOKING_CONFIRM_SUCCESS; a null argument returns null because equals(null) is false.
         */
        public static TrainTicketOrderState getByState(Byte state) {
            TrainTicketOrderState[] values = values();
            for (TrainTicketOrderState value : values) {
                if (value.state.equals(state)) {
                    return value;
                }
            }
            return null;
        }

        public String getDes() {
            return des;
        }

        public Byte getState() {
            return state;
        }
    }

    /**
     * 乘车人类型
     */
    public enum PassengerType {
        /**
         * Codes start at 1, not 0: ADULTS has ordinal 0 but value 1.
         */
        ADULTS("成人票 ", 1),
        CHIDE("儿童票", 2),
        STUDENT("学生票", 3);

        private String desc;
        private int value;

        PassengerType(String desc, int value) {
            this.desc = desc;
            this.value = value;
        }

        /**
         * Matches the description exactly; the ADULTS description ends with a space that the
         * argument must repeat.
         */
        public static PassengerType getByDesc(String desc) {
            PassengerType[] values = PassengerType.values();
            for (PassengerType type : values) {
                if (type.getDesc().equals(desc)) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Numeric lookup: getByValue(3) returns STUDENT, while 0 or any number above 3 returns
         * null.
         */
        public static PassengerType getByValue(int value) {
            PassengerType[] values = PassengerType.values();
            for (PassengerType type : values) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public String getDesc() {
            return desc;
        }

        public int getValue() {
            return value;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * 操作类型
     */
    public enum OperationType {
        /**
         * Codes run from 1 to 8 in declaration order, so each value is one more than its ordinal.
         */
        DEFAULT("默认 ", 1),
        CHANGE("改签", 2),
        REFUND("退票", 3),
        BOOK_RETURN("预订返程", 4),
        CHANGE_OK("确认改签", 5),
        CHANGE_CANCEL("取消改签", 6),
        BOOK_RETURN_GO("去程", 7),
        BOOK_RETURN_BACK("返程", 8);
        private String name;
        private int value;

        OperationType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Exact label match; the DEFAULT label has a trailing space, and a label that matches no
         * constant returns null.
         */
        public static OperationType getByName(String name) {
            OperationType[] values = OperationType.values();
            for (OperationType type : values) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public int value() {
            return this.value;
        }
    }
}
