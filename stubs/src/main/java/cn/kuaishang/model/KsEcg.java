// Stand-in for the Kuaishang customer-service SDK (cn.kuaishang.model.KsEcg): the goods a consult
// is about.
package cn.kuaishang.model;

public class KsEcg {

    private final String id;
    private final String name;
    private final float price;
    private final String image;

    public KsEcg(String id, String name, float price, String image) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.image = image;
    }

    public String getId() {
        return id;
    }
}
