package co.jp.lanvonor.domain.glycometabolism

import co.jp.lanvonor.domain.cache.AlwaysInvalidStrategy
import co.jp.lanvonor.domain.cache.CacheStrategy
import io.reactivex.Observable

/**
 * 血糖代謝データの情報を取り扱いまとめるIFです。
 */
interface GlycometabolismRepository {

    /**
     * 血糖代謝の履歴を取得します。
     * @param cursor カーソル
     * @param limit 取得するリストの上限
     * @param strategy キャッシュ戦略
     * @return Observable IO上ではFincGlycometabolismDataSet
     */
    fun getGlycometabolismDataList(cursor: String?, limit: Int, strategy: CacheStrategy = AlwaysInvalidStrategy): Observable<FincGlycometabolismDataSet>

    /**
     * 血糖代謝の履歴を取得します。
     * @param glycometabolismId 血糖代謝のID
     * @return FincGlycometabolismData 血糖代謝の履歴
     */
    fun getGlycometabolismData(glycometabolismId: Int): FincGlycometabolismData?

    /**
     * 血糖代謝の履歴を作成します。
     * @param data 血糖代謝の作成情報
     * @return Observable IO上ではFincGlycometabolismData
     */
    fun storeGlycometabolismData(data: FincGlycometabolismPostData): Observable<FincGlycometabolismData>

    /**
     * 血糖代謝の履歴を更新します。
     * @param data 血糖代謝の更新情報
     * @return Observable IO上ではFincGlycometabolismData
     */
    fun updateGlycometabolismData(data: FincGlycometabolismPatchData): Observable<FincGlycometabolismData>

}
