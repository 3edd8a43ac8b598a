// Stand-in for the Kuaishang customer-service SDK (cn.kuaishang.model.KsEcv): the visitor (the
// app's user) of a consult.
package cn.kuaishang.model;

public class KsEcv {

    private final String userId;
    private final String nickname;

    public KsEcv(String userId, String nickname) {
        this.userId = userId;
        this.nickname = nickname;
    }
}
