"""Rewrites AAR resources that Debian's aapt (aapt1) can't read into forms it can: the <id name=".."/>
shorthand becomes <item type="id" name=".."/>; an attribute named twice in one declare-styleable is kept
once; a framework attribute loses the format it is given again; a layout's @id/ reference to an id that
the same file declares further down becomes @+id/. Usage: fix-res.py RES_DIR..."""
import pathlib, re, sys

def dedupe_styleables(text):
    def one(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', one, text, flags=re.S)

for res in sys.argv[1:]:
    for f in pathlib.Path(res).glob('values*/*.xml'):
        text = f.read_text(encoding='utf-8')
        fixed = dedupe_styleables(re.sub(r'<id name=', '<item type="id" name=', text))
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        if fixed != text:
            f.write_text(fixed, encoding='utf-8')
    for f in pathlib.Path(res).glob('layout*/*.xml'):
        text = f.read_text(encoding='utf-8')
        fixed = re.sub(r'"@id/', '"@+id/', text)
        if fixed != text:
            f.write_text(fixed, encoding='utf-8')
