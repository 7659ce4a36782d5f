package uz.tiu.bipjadval;

/**
 * Android build tomonidan avtomatik yaratiladi. Faylni tahrirlash mumkin emas.
 */
public final class R {
    public static final class array {
        public static final int dars_nomlari=0x7f010000;
        public static final int dars_vaqtlari=0x7f010001;
        public static final int dars_xonalari=0x7f010002;
    }
    public static final class color {
        public static final int bip_kok=0x7f020000;
        public static final int bip_sariq=0x7f020001;
        public static final int fon=0x7f020002;
        public static final int matn=0x7f020003;
    }
    public static final class dimen {
        public static final int chet=0x7f030000;
        public static final int sarlavha_matni=0x7f030001;
    }
    public static final class drawable {
        public static final int ic_bip=0x7f040000;
        public static final int vidjet_fon=0x7f040001;
    }
    public static final class id {
        public static final int batafsil=0x7f050000;
        public static final int eslatma=0x7f050001;
        public static final int nomi=0x7f050002;
        public static final int royxat=0x7f050003;
        public static final int salom=0x7f050004;
        public static final int sarlavha=0x7f050005;
        public static final int ulashish=0x7f050006;
        public static final int vaqti=0x7f050007;
        public static final int vidjet=0x7f050008;
        public static final int vidjet_dars=0x7f050009;
        public static final int vidjet_sarlavha=0x7f05000a;
        public static final int vidjet_vaqt=0x7f05000b;
    }
    public static final class layout {
        public static final int activity_dars=0x7f060000;
        public static final int activity_main=0x7f060001;
        public static final int vidjet_jadval=0x7f060002;
    }
    public static final class plurals {
        public static final int darslar_soni=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int batafsil=0x7f080001;
        public static final int dars_vaqti=0x7f080002;
        public static final int eslatma=0x7f080003;
        public static final int keyingi=0x7f080004;
        public static final int salom=0x7f080005;
        public static final int sarlavha=0x7f080006;
        public static final int talaba=0x7f080007;
        public static final int ulashish=0x7f080008;
        public static final int ulashish_matni=0x7f080009;
    }
    public static final class xml {
        public static final int jadval_vidjet=0x7f090000;
    }
}
