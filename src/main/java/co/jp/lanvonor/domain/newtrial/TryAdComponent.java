package co.jp.lanvonor.domain.newtrial;

/** 広告のコンポーネント**/
public interface TryAdComponent extends TryItemComponent<TryContentAdSet> {

}
