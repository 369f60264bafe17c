# Expands currencies.tsv (a currency a line, numbered from 1: eng name, eng description,
# rus name, rus description, ukr name, ukr description) into the string resources
# var_<n>_<lang> and var_<n>_discription_<lang> that PlayGame looks up.
function quoted(s) {
	gsub(/&/, "\\&amp;", s)
	gsub(/</, "\\&lt;", s)
	return "\"" s "\""
}
BEGIN { FS = "\t"; split("eng rus ukr", lang, " "); print "<resources>" > "quiz.xml" }
{
	for (i = 1; i <= 3; i++) {
		print "<string name=\"var_" NR "_" lang[i] "\">" quoted($(2 * i - 1)) "</string>" > "quiz.xml"
		print "<string name=\"var_" NR "_discription_" lang[i] "\">" quoted($(2 * i)) "</string>" > "quiz.xml"
	}
}
END { print "</resources>" > "quiz.xml" }
