"""Rewrites the unzipped AARs' res/ (under target/aars only) into what Debian's aapt 1 accepts."""
import os, re, shutil, sys

for res in sys.argv[1:]:
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:          # API 30+ resources: the lower-API fallbacks serve
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            t = s
            if d.startswith('values'):
                t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r'<attr \1', t)
                t = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', t)
                t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
                t = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            else:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
